/*
 * Callback that reports either an obtained id string or a failure message.
 */
package com.garberia.naturewallpapers.APIs;

public interface GetIdInterface {

    void onSuccess(String id);

    void onFailed(String msg);

}
