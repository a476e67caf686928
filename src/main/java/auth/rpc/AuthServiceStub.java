/*
 * Unpacks each incoming auth service transaction by its integer id, reading a request parcelable
 * and then a callback binder from the parcel, and routes the request to the service
 * implementation. Some ids go straight to a method on AuthServiceImpl, which validates them
 * itself. The rest are checked here and sent to the implementation's AuthClient, either as a keyed
 * task through dispatch or execute, or as a direct AuthBackend call with a listener that wraps the
 * caller's callbacks. Three ids also use the implementation's SessionStore so that a second
 * request for a key already in flight waits behind the first. Each case that finishes without
 * throwing, including one whose callback was only queued, writes a no-exception reply and returns
 * true; an unknown id returns false.
 */
package auth.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import auth.rpc.base.BinderStub;
import auth.rpc.lookup.LookupParams;
import auth.rpc.model.ActionSettings;
import auth.rpc.model.EmailProfile;
import auth.rpc.model.ProviderData;
import auth.rpc.model.ProviderSettings;
import auth.rpc.support.ProviderParams;
import auth.rpc.tasks.ProviderTask;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

/** Reads incoming auth service transactions and hands them to the service implementation. */
public abstract class AuthServiceStub extends BinderStub implements AuthService {
  /**
   * Hands BinderStub the service interface descriptor along with a constant argument; the
   * descriptor each case uses to look up a local callback object is a different string, the
   * callbacks interface.
   */
  public AuthServiceStub() {
    super("com.google.firebase.auth.api.internal.IFirebaseAuthService", 4);
  }

  /**
   * Selects one case by transactionId, so exactly one request type is read per call. Every case
   * relies on the concrete object being an AuthServiceImpl, because each one casts this to that
   * type before using it. If a check in a case throws, the method leaves before writeNoException
   * and no backend work is started for that request.
   */
  @Override
  public final boolean dispatchTransaction(int transactionId, Parcel in, Parcel out, int flags) {
    // Declared once for the whole switch. Only one case runs per call, so each case either assigns
    // it from the binder it reads or leaves it null when that binder is null.
    AuthCallbacks callbacks = null;
    switch (transactionId) {
      // Token fetch is passed on unchanged: the request and a callbacks value that may be null
      // both go to fetchToken, which owns all validation for this id.
      case 101: {
        // The request must be read before the binder because a parcel is read in the order it was
        // written; swapping the two reads would misread both values.
        GetTokenRequest request = ParcelHelper.readParcelable(in, GetTokenRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        // A null binder skips the lookup and leaves callbacks null. Cases that require callbacks
        // then fail in requireNonNull, while delegating cases hand the null on.
        if (binder != null) {
          // queryLocalInterface returns the object itself when the binder lives in this process
          // and implements the named interface. For example, a caller in the same process gets its
          // own AuthCallbacks back without any marshalling, while a binder from another process
          // returns null here.
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            // Any binder that did not yield a local AuthCallbacks, including a remote one, is
            // wrapped in a proxy so later callback calls go across the binder.
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).fetchToken(request, callbacks);
        break;
      }
      case 102: {
        SignInRequest request = ParcelHelper.readParcelable(in, SignInRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Sign-in by email: the request and its email are checked, then callbacks, in that order,
        // so a missing request throws NullPointerException and an empty email throws
        // IllegalArgumentException before anything is sent.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.email);
        Objects.requireNonNull(callbacks, "null reference");
        // Only the email is checked for emptiness on this path; the password goes into
        // SignInParams exactly as it was read, together with a constant argument.
        SignInParams params = new SignInParams(request.email, request.password, 1);
        AuthClient client = impl.client;
        // The wrapper pairs the caller's callbacks with the clock shared by all requests through
        // the static AuthServiceImpl.clock field.
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        // The client is required to exist before the backend is reached; a null client throws here
        // and the sign-in is never sent.
        Objects.requireNonNull(client);
        ((AuthBackend) client.backend).signIn(params, new ResultListener(client, wrapper, 5));
        break;
      }
      case 103: {
        // Token refresh is delegated whole to refreshToken, with callbacks passed as read,
        // possibly null.
        RefreshRequest request = ParcelHelper.readParcelable(in, RefreshRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).refreshToken(request, callbacks);
        break;
      }
      case 104: {
        PasswordResetRequest request = ParcelHelper.readParcelable(in, PasswordResetRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // This path requires the request, a non-empty email, non-null settings and non-null
        // callbacks before it builds anything.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.email);
        Objects.requireNonNull(request.settings, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String email = request.email;
        ProviderSettings settings = request.settings;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        // The same checks are repeated on the local copies taken from the request just before they
        // are used.
        Preconditions.checkNotEmpty(email);
        Objects.requireNonNull(settings, "null reference");
        // The email is the dispatch key, and the ProviderTask carries the client, the settings and
        // the wrapper that will report the outcome.
        client.dispatch(email, new ProviderTask(client, settings, wrapper));
        break;
      }
      case 105: {
        ProviderLinkRequest request = ParcelHelper.readParcelable(in, ProviderLinkRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Transaction ids 105, 106 and 114 share one shape: token and providerId must both be
        // non-empty, and the token becomes the dispatch key.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.token);
        Preconditions.checkNotEmpty(request.providerId);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String token = request.token;
        String providerId = request.providerId;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(token);
        Preconditions.checkNotEmpty(providerId);
        // The EmailListener receives the providerId and the wrapper; this id passes a different
        // constant than 106 and 114, which otherwise build the same listener.
        client.dispatch(token, new EmailListener(client, providerId, wrapper, 2));
        break;
      }
      case 106: {
        ProviderReauthRequest request = ParcelHelper.readParcelable(in, ProviderReauthRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Checks and arguments match id 105; only the constant handed to EmailListener differs.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.token);
        Preconditions.checkNotEmpty(request.providerId);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String token = request.token;
        String providerId = request.providerId;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(token);
        Preconditions.checkNotEmpty(providerId);
        // Dispatched under the token, with the providerId carried inside the listener.
        client.dispatch(token, new EmailListener(client, providerId, wrapper, 3));
        break;
      }
      case 107: {
        SignUpRequest request = ParcelHelper.readParcelable(in, SignUpRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Account creation requires both email and password to be non-empty, unlike the sign-in
        // path, which checks only the email.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.email);
        Preconditions.checkNotEmpty(request.password);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String email = request.email;
        String password = request.password;
        // tenantId is not checked and may be null; it is passed into the params as read.
        String tenantId = request.tenantId;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        // The email, password and tenantId are bundled with a constant into PhoneAuthParams and
        // handed to createUser with a ResultListener.
        PhoneAuthParams params = new PhoneAuthParams(email, password, tenantId, 2);
        ((AuthBackend) client.backend).createUser(params, new ResultListener(client, wrapper, 0));
        break;
      }
      case 108: {
        // Account deletion is delegated whole to deleteAccount, with callbacks passed as read.
        DeleteAccountRequest request = ParcelHelper.readParcelable(in, DeleteAccountRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).deleteAccount(request, callbacks);
        break;
      }
      case 109: {
        // Only the request and its uid are checked on this path; callbacks are not checked here
        // and are wrapped as read.
        ProfileRequest request = ParcelHelper.readParcelable(in, ProfileRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.uid);
        AuthClient client = impl.client;
        String uid = request.uid;
        // displayName is not checked and may be null; it is passed to PhoneAuthParams together
        // with the uid.
        String displayName = request.displayName;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(uid);
        PhoneAuthParams params = new PhoneAuthParams(uid, displayName);
        ((AuthBackend) client.backend).getUserInfo(params, new CallbackAdapter(wrapper, 0));
        break;
      }
      case 111: {
        // Multi-factor requests are delegated whole to multiFactor.
        MultiFactorRequest request = ParcelHelper.readParcelable(in, MultiFactorRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).multiFactor(request, callbacks);
        break;
      }
      case 112: {
        // Unenrollment is delegated whole to unenroll.
        UnenrollRequest request = ParcelHelper.readParcelable(in, UnenrollRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).unenroll(request, callbacks);
        break;
      }
      case 113: {
        TokenRequest request = ParcelHelper.readParcelable(in, TokenRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Ids 113, 115 and 117 each check one string and dispatch a ResultListener keyed by that
        // string; they differ in the field used and the constant passed.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.token);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String token = request.token;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(token);
        // The token is both the only validated field and the dispatch key.
        client.dispatch(token, new ResultListener(client, wrapper, 4));
        break;
      }
      case 114: {
        ProviderSignInRequest request = ParcelHelper.readParcelable(in, ProviderSignInRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Here providerId is checked before the token, but the token is still the dispatch key,
        // and the providerId rides inside the listener.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.providerId);
        Preconditions.checkNotEmpty(request.token);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String providerId = request.providerId;
        String token = request.token;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(providerId);
        Preconditions.checkNotEmpty(token);
        client.dispatch(token, new EmailListener(client, providerId, wrapper, 0));
        break;
      }
      case 115: {
        CustomTokenRequest request = ParcelHelper.readParcelable(in, CustomTokenRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // The custom token is the only field read and serves as the dispatch key.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.customToken);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String customToken = request.customToken;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(customToken);
        client.dispatch(customToken, new ResultListener(client, wrapper, 7));
        break;
      }
      case 116: {
        // Phone sign-in is delegated whole to signInWithPhone.
        PhoneSignInRequest request = ParcelHelper.readParcelable(in, PhoneSignInRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).signInWithPhone(request, callbacks);
        break;
      }
      case 117: {
        ProviderUnlinkRequest request = ParcelHelper.readParcelable(in, ProviderUnlinkRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Only the providerId is read from the request; it is validated and becomes the dispatch
        // key, and no other request field reaches the client.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.providerId);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String providerId = request.providerId;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(providerId);
        client.dispatch(providerId, new ResultListener(client, wrapper, 8));
        break;
      }
      case 119: {
        PhoneVerifyRequest request = ParcelHelper.readParcelable(in, PhoneVerifyRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Phone verification checks only the verificationId; code is not checked and may be null.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.verificationId);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String verificationId = request.verificationId;
        String code = request.code;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(verificationId);
        // The first slot holds the verificationId and the second is null, unlike id 121, which
        // puts the phone number first and the verificationId second.
        PhoneAuthParams params = new PhoneAuthParams(verificationId, null, code, 1);
        ((AuthBackend) client.backend).linkWithPhone(params, new CallbackAdapter(wrapper, 2));
        break;
      }
      case 120: {
        RecaptchaRequest request = ParcelHelper.readParcelable(in, RecaptchaRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // The token is required; action is not checked and may be null.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.token);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String token = request.token;
        String action = request.action;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(token);
        // LookupParams is filled field by field instead of through a constructor, so the token
        // check is repeated just before the assignment.
        LookupParams params = new LookupParams();
        Preconditions.checkNotEmpty(token);
        params.token = token;
        params.action = action;
        ((AuthBackend) client.backend).lookUp(params, new CallbackAdapter(wrapper, 9));
        break;
      }
      case 121: {
        PhoneLinkRequest request = ParcelHelper.readParcelable(in, PhoneLinkRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Phone linking requires both phone and verificationId to be non-empty; code may be null.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.phone);
        Preconditions.checkNotEmpty(request.verificationId);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String phone = request.phone;
        String verificationId = request.verificationId;
        String code = request.code;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(phone);
        Preconditions.checkNotEmpty(verificationId);
        // Arguments are phone, verificationId and code plus a constant, and the backend call is
        // linkWithPhone, the same one id 119 uses with a different adapter constant.
        PhoneAuthParams params = new PhoneAuthParams(phone, verificationId, code, 1);
        ((AuthBackend) client.backend).linkWithPhone(params, new CallbackAdapter(wrapper, 4));
        break;
      }
      case 122: {
        TokenExchangeRequest request = ParcelHelper.readParcelable(in, TokenExchangeRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // On this path callbacks are checked before the request, then the nested credential must
        // also be non-null.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(callbacks, "null reference");
        Objects.requireNonNull(request, "null reference");
        UserCredential credential = request.credential;
        Objects.requireNonNull(credential, "null reference");
        // The credential's uid keys the SessionStore entry that tracks whether a request for the
        // same user is already pending.
        String key = credential.uid;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        // A request for this key is already pending: queue behind it unless forced.
        if (impl.sessions.contains(key)) {
          // Example: two transactions for the same uid arrive and the first is still pending. If
          // force is false, the second wrapper is enqueued and no backend call is made; if force
          // is true, the pending entry is removed and a new call starts.
          if (!credential.force) {
            // The break leaves the switch, so a queued request still gets a no-exception reply and
            // true, even though its backend call is deferred.
            impl.sessions.enqueue(wrapper, key);
            break;
          }
          // Removing the existing entry lets the put below register this request as the current
          // one for the key.
          impl.sessions.remove(key);
        }
        // The timeout and persist flag decide whether the credential gets an expiry and are also
        // stored with the session entry.
        long timeout = credential.timeout;
        boolean persistent = credential.persist;
        if (AuthServiceImpl.needsNewSession(timeout, persistent)) {
          // The expiry is stamped with the store's currentTime, so session timing uses the same
          // time source as the SessionStore.
          credential.expiry = new SessionExpiry(impl.sessions.currentTime(), 2);
        }
        // Registering the key before the backend call means a repeat transaction that arrives
        // during the call finds the key and takes the queue or force path above.
        impl.sessions.put(key, wrapper, timeout, persistent);
        AuthClient client = impl.client;
        SessionStore sessions = impl.sessions;
        // The SessionCallback receives the same store, wrapper and key that were registered, so
        // the result can be tied to this session entry.
        SessionCallback sessionCallback = new SessionCallback(sessions, wrapper, key);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(credential.uid);
        ((AuthBackend) client.backend).signInWithCredential(credential,
            new CallbackAdapter(sessionCallback, 5));
        break;
      }
      case 123: {
        // Enrollment is delegated whole to enroll.
        EnrollRequest request = ParcelHelper.readParcelable(in, EnrollRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).enroll(request, callbacks);
        break;
      }
      case 124: {
        // Reauthentication is delegated whole to reauthenticate.
        ReauthRequest request = ParcelHelper.readParcelable(in, ReauthRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).reauthenticate(request, callbacks);
        break;
      }
      case 126: {
        EmailSendRequest request = ParcelHelper.readParcelable(in, EmailSendRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // The uid is required; options may be null.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.uid);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String uid = request.uid;
        ActionSettings options = request.options;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(uid);
        // OperationParams is created with a constant type and filled by assignment; the repeated
        // uid check guards the assignment.
        OperationParams params = new OperationParams(4);
        Preconditions.checkNotEmpty(uid);
        params.uid = uid;
        // When options is null the field is not assigned, so params keeps whatever value the
        // OperationParams constructor gave it.
        if (options != null) {
          params.options = options;
        }
        // This path goes through client.execute instead of dispatch or a direct backend call.
        client.execute(params, wrapper);
        break;
      }
      case 127: {
        PasswordChangeRequest request = ParcelHelper.readParcelable(in, PasswordChangeRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Password change checks only the request and callbacks; the password is passed as read,
        // without an emptiness check.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String password = request.password;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        ((AuthBackend) client.backend).changePassword(password, new SimpleCallback(wrapper));
        break;
      }
      case 128: {
        ActionCodeRequest request = ParcelHelper.readParcelable(in, ActionCodeRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // The email is required; options and locale are read without checks.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Preconditions.checkNotEmpty(request.email);
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String email = request.email;
        ActionSettings options = request.options;
        String locale = request.locale;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(email);
        // The operation type comes from options.requestType, so options must be present by the
        // time this line runs.
        OperationParams params = new OperationParams(options.requestType);
        Preconditions.checkNotEmpty(email);
        params.email = email;
        params.options = options;
        // locale may be null and is stored as read.
        params.locale = locale;
        ((AuthBackend) client.backend).performOperation(params, new CallbackAdapter(wrapper, 1));
        break;
      }
      case 129: {
        // Verification is delegated whole to verify.
        VerifyRequest request = ParcelHelper.readParcelable(in, VerifyRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        ((AuthServiceImpl) this).verify(request, callbacks);
        break;
      }
      case 130: {
        UpdateProfileRequest request = ParcelHelper.readParcelable(in, UpdateProfileRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Profile update follows the same session pattern as id 122, with request.uid as the key
        // and force, timeout and persist taken from the request itself.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        String key = request.uid;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        // A request for this key is already pending: queue behind it unless forced.
        if (impl.sessions.contains(key)) {
          // Without force, a second update for a uid that is already pending only queues its
          // wrapper and returns; with force, the pending entry is dropped.
          if (!request.force) {
            impl.sessions.enqueue(wrapper, key);
            break;
          }
          impl.sessions.remove(key);
        }
        long timeout = request.timeout;
        boolean persistent = request.persist;
        String idToken = request.idToken;
        String uid = request.uid;
        String providerId = request.providerId;
        String tenantId = request.tenantId;
        String languageCode = request.languageCode;
        Preconditions.checkNotEmpty(uid);
        // Only uid is checked for emptiness before UpdateParams is built; idToken, providerId,
        // tenantId and languageCode are passed as read.
        UpdateParams params = new UpdateParams(idToken, uid, providerId, tenantId, languageCode);
        // The expiry goes on the UpdateParams, not on the request, and uses the store's
        // currentTime.
        if (AuthServiceImpl.needsNewSession(timeout, persistent)) {
          params.expiry = new SessionExpiry(impl.sessions.currentTime(), 2);
        }
        // The entry is stored before updateProfile is called, so later transactions for this uid
        // see it as pending.
        impl.sessions.put(key, wrapper, timeout, persistent);
        AuthClient client = impl.client;
        SessionStore sessions = impl.sessions;
        // The session callback ties the eventual result to this store and key before the
        // CallbackAdapter passes it on.
        SessionCallback sessionCallback = new SessionCallback(sessions, wrapper, key);
        Objects.requireNonNull(client);
        ((AuthBackend) client.backend).updateProfile(params, new CallbackAdapter(sessionCallback, 6));
        break;
      }
      case 131: {
        ProviderInfoRequest request = ParcelHelper.readParcelable(in, ProviderInfoRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Unlike ids 105, 106 and 114, the providerId here is the dispatch key and the idToken is
        // what the EmailListener receives.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String providerId = request.providerId;
        String idToken = request.idToken;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        Preconditions.checkNotEmpty(providerId);
        Preconditions.checkNotEmpty(idToken);
        // Both providerId and idToken must be non-empty before dispatch.
        client.dispatch(providerId, new EmailListener(client, idToken, wrapper, 1));
        break;
      }
      case 132: {
        ProviderAssertionRequest request = ParcelHelper.readParcelable(in, ProviderAssertionRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // The provider data is dereferenced without a null check, then its token and providerId
        // must both be non-empty.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String idToken = request.idToken;
        ProviderData provider = request.provider;
        String providerId = provider.providerId;
        String token = provider.token;
        String tenantId = request.tenantId;
        Preconditions.checkNotEmpty(token);
        Preconditions.checkNotEmpty(providerId);
        // The params bundle the idToken, provider fields and tenantId; only the two provider
        // fields are checked.
        ProviderAssertionParams params = new ProviderAssertionParams(idToken, providerId, token, tenantId);
        // The dispatch key is the request's idToken, the same value placed into the params.
        String dispatchKey = request.idToken;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        // A ProviderTask is reused here with ProviderAssertionParams instead of ProviderSettings,
        // as in id 104.
        client.dispatch(dispatchKey, new ProviderTask(client, params, wrapper));
        break;
      }
      case 133: {
        ChangeEmailRequest request = ParcelHelper.readParcelable(in, ChangeEmailRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Email change uses the session pattern of ids 122 and 130, keyed by the email inside the
        // request's emailProfile.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        // The key is read straight from emailProfile, so the profile must be non-null for this
        // line to succeed.
        String id = request.emailProfile.email;
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        // A request for this key is already pending: queue behind it unless forced.
        if (impl.sessions.contains(id)) {
          // Without force, a second change for the same email only queues its wrapper; with force,
          // the earlier entry is removed first.
          if (!request.force) {
            impl.sessions.enqueue(wrapper, id);
            break;
          }
          impl.sessions.remove(id);
        }
        long timeout = request.timeout;
        boolean persistent = request.persist;
        String idToken = request.idToken;
        EmailProfile profile = request.emailProfile;
        // The profile supplies both the uid and the email; only the email is checked for emptiness
        // before the params are built.
        String uid = profile.uid;
        String email = profile.email;
        String providerId = request.providerId;
        String tenantId = request.tenantId;
        String languageCode = request.languageCode;
        Preconditions.checkNotEmpty(email);
        // ChangeUserIdParams receives the idToken, both profile fields and the request's
        // providerId, tenantId and languageCode.
        ChangeUserIdParams params =
            new ChangeUserIdParams(idToken, uid, email, providerId, tenantId, languageCode);
        // As in the other session paths, the expiry is added only when needsNewSession approves
        // the timeout and persist pair.
        if (AuthServiceImpl.needsNewSession(timeout, persistent)) {
          params.expiry = new SessionExpiry(impl.sessions.currentTime(), 2);
        }
        // The email key is registered before changeEmail is called, so a concurrent request for
        // the same email is queued or forces a restart.
        impl.sessions.put(id, wrapper, timeout, persistent);
        AuthClient client = impl.client;
        SessionStore sessions = impl.sessions;
        // The session callback is built with the email key, matching the entry just stored.
        SessionCallback sessionCallback = new SessionCallback(sessions, wrapper, id);
        Objects.requireNonNull(client);
        ((AuthBackend) client.backend).changeEmail(params, new CallbackAdapter(sessionCallback, 7));
        break;
      }
      case 134: {
        ProviderVerifyRequest request = ParcelHelper.readParcelable(in, ProviderVerifyRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Provider verification dereferences request.provider without a null check, then requires
        // its token and providerId to be non-empty.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        AuthClient client = impl.client;
        String idToken = request.idToken;
        ProviderData provider = request.provider;
        String providerId = provider.providerId;
        String token = provider.token;
        Preconditions.checkNotEmpty(token);
        Preconditions.checkNotEmpty(providerId);
        // ProviderParams take the idToken unchecked, plus the two validated provider fields.
        ProviderParams params = new ProviderParams(idToken, providerId, token);
        // The call below passes null as its first argument and reports through a ResultListener
        // built from the client and this wrapper.
        CallbackWrapper wrapper = new CallbackWrapper(callbacks, AuthServiceImpl.clock);
        Objects.requireNonNull(client);
        ((AuthBackend) client.backend).verifyProvider(null, params, new ResultListener(client, wrapper, 6));
        break;
      }
      case 135: {
        ActionEmailRequest request = ParcelHelper.readParcelable(in, ActionEmailRequest.CREATOR);
        IBinder binder = in.readStrongBinder();
        if (binder != null) {
          IInterface iInterface = binder.queryLocalInterface(
              "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
          if (iInterface instanceof AuthCallbacks) {
            callbacks = (AuthCallbacks) iInterface;
          } else {
            callbacks = new AuthCallbacksProxy(binder);
          }
        }
        // Only the request is checked as a whole; the email, idToken and settings are then checked
        // one by one, and callbacks are not checked on this path.
        AuthServiceImpl impl = (AuthServiceImpl) this;
        Objects.requireNonNull(request, "null reference");
        ActionSettings settings = request.settings;
        String email = request.email;
        String idToken = request.idToken;
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(idToken);
        Objects.requireNonNull(settings, "null reference");
        // This OperationParams constructor takes the settings, idToken and email together instead
        // of being filled by assignment as in ids 126 and 128.
        OperationParams params = new OperationParams(settings, idToken, email);
        // The wrapper is created inline and passed with the params to client.execute.
        impl.client.execute(params, new CallbackWrapper(callbacks, AuthServiceImpl.clock));
        break;
      }
      // Any id without a case, including gaps in the numbering such as 110 and 118, returns false
      // before any reply is written.
      default:
        return false;
    }
    // Reached only after a case finishes normally; it writes the success header into the reply
    // parcel that the caller reads first.
    out.writeNoException();
    // True reports that this stub handled the transaction id.
    return true;
  }
}
