// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): only the members this app calls.
package com.alibaba.sdk.android.oss.common.auth;

/** Supplies the keys an {@link com.alibaba.sdk.android.oss.OSSClient} signs with. */
public interface OSSCredentialProvider {
}
