// Stand-in for Firebase Auth's service interface, which AuthServiceStub answers for.
package auth.rpc;

public interface AuthService {
}
