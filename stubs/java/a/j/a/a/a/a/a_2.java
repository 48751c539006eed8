/*
 * Stand-in for the obfuscated Douyin open SDK authorizer a.j.a.a.a.a.a_2 (the SDK is not served):
 * it holds the client key (a) sent with every authorization request.
 */
package a.j.a.a.a.a;

public class a_2 {

    public final String a;

    public a_2(String clientKey) {
        this.a = clientKey;
    }
}
