/*
 * Local image path with upload-done and error flags, compared by value over all three fields.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class ImageBean extends Entry {
    public String imagePath;
    public boolean uploadDone;
    public boolean isError;

    public ImageBean(String imagePath, boolean uploadDone) {
        this.imagePath = imagePath;
        this.uploadDone = uploadDone;
    }

    /**
     * Leaves uploadDone and isError at false.
     */
    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Equal only when the path and both flags match, so a bean whose upload later finishes no
     * longer equals a copy made before. imagePath must be non-null here, or imagePath.equals
     * throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageBean imageBean = (ImageBean) o;

        if (uploadDone != imageBean.uploadDone) return false;
        if (isError != imageBean.isError) return false;
        return imagePath.equals(imageBean.imagePath);
    }

    /**
     * Hashes the same three fields as equals. For path hash h with both flags true, the result is
     * 31*(31*h+1)+1.
     */
    @Override
    public int hashCode() {
        int result = imagePath.hashCode();
        result = 31 * result + (uploadDone ? 1 : 0);
        result = 31 * result + (isError ? 1 : 0);
        return result;
    }
}
