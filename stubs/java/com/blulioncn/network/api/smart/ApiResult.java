/*
 * Stand-in for the maker's network library type com.blulioncn.network.api.smart.ApiResult (not
 * served): the reply envelope {"code":0,"msg":"ok","data":...} that BaseApi parses with fastjson.
 * Code 0 is success; any other code is a business error.
 */
package com.blulioncn.network.api.smart;

public class ApiResult<T> {
    public int code;
    public String msg;
    public T data;
}
