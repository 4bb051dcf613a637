/*
 * Checked exception that HttpCallback uses to carry the server's error message into onError.
 */
package com.torratix.base.api;

public class HttpResultException extends Exception {
    public HttpResultException(){
        super();
    }

    public HttpResultException(String msg){
        super(msg);
    }

    public HttpResultException(Throwable throwable) {
        super(throwable);
    }
}
