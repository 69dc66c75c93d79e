// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration;

/** Gives out Retrofit service instances for the app's API interfaces. */
public interface IRepositoryManager {
    /** Returns the (cached) Retrofit implementation of the given API interface. */
    <T> T obtainRetrofitService(Class<T> service);
}
