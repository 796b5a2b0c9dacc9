/*
 * Keeps process-wide key-to-value entries in one static map, each wrapped in a CacheEntry that
 * carries an expiry. Every get, put and remove first calls cleanExpired, which sweeps out null or
 * expired entries at most once a minute. get also drops an expired entry when it is looked up. It
 * returns null for missing and expired keys alike.
 */
package com.quararex.whq.android.util.cache;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MemoryCache {

    private static  final String TAG = MemoryCache.class.getSimpleName();

    /**
     * Shared by all callers. Every read and write of it happens inside synchronized (cache).
     */
    private static final HashMap cache = new HashMap(0);

    /**
     * Time of the last sweep. cleanExpired does nothing until at least 60 000 ms have passed since
     * this time.
     */
    private static long lastCleanTime = System.currentTimeMillis();

    /**
     * Set while a sweep check runs. A call that finds it set returns at once without sweeping.
     */
    private static boolean cleaning = false;

    public static Object get(String id) {
        cleanExpired();
        synchronized (cache) {
            if (!cache.containsKey(id))
                return null;
            Object object = null;
            CacheEntry cacheObject = (CacheEntry) cache.get(id);
            // An expired entry is removed on lookup instead of waiting for the next sweep, so it
            // cannot be returned later.
            if (cacheObject != null && cacheObject.isValid()) {
                object = cacheObject.getValue();
            } else {
                synchronized (cache) {
                    cache.remove(id);
                    cache.notifyAll();
                }
            }
            return object;
        }
    }
    
    private static void cleanExpired(){
        if(cleaning){
            return;
        }
        cleaning = true;
        // For example, if the last sweep was 30 000 ms ago, the flag is cleared and the method
        // returns; at 60 000 ms or more it sweeps.
        if(System.currentTimeMillis() - lastCleanTime < 60 * 1000){
            cleaning = false;
            return;
        }
        Log.i(TAG, TAG + " begin refresh all caches"); 
        lastCleanTime = System.currentTimeMillis();
        synchronized (cache) {
            try{
                Iterator it = cache.entrySet().iterator();
                while(it.hasNext()){
                    Map.Entry entry = (Map.Entry)it.next();
                    String key = (String)entry.getKey();
                    CacheEntry value = (CacheEntry) entry.getValue();
                    if(value == null || !value.isValid()){
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that a direct map remove would raise during iteration.
                        it.remove();
                        Log.i(TAG, TAG + " cache ["+key+"] timeout "); 
                    }
                }
            }catch(Exception e){
                Log.e(TAG, TAG + " refresh all caches exception: ", e);
            }
            cache.notifyAll();
        }
        Log.i(TAG, TAG + " refresh all caches complete");
        cleaning = false;
    }

    public static void put(String id, Object value, long timeoutMs) {
        cleanExpired();
        // Expiry is absolute. An entry put at time 1 000 000 with timeoutMs 5 000 stays valid
        // while the clock is below 1 005 000.
        CacheEntry cacheObject = new CacheEntry(id, value, System.currentTimeMillis() + timeoutMs);
        synchronized (cache) {
            // Replaces any existing entry for the same id, which also renews its expiry.
            cache.put(id, cacheObject);
            cache.notifyAll();
        }
    }

    public static void remove(String key) {
        cleanExpired();
        synchronized (cache) {
            cache.remove(key);
            cache.notifyAll();
        }
    }
}
