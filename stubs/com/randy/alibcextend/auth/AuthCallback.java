/*
 * Stand-in for alibcextend (com.randy.alibcextend.auth, not served): the result of a Taobao
 * authorisation.
 */
package com.randy.alibcextend.auth;

public interface AuthCallback {
    void onSuccess(String relationId, String msg);

    void onError(String code, String msg);
}
