/*
 * Tells device registration requests apart from unregistration requests.
 */
package app.register

enum class RequestType {
    REGISTER_DEVICE,
    UNREGISTER_DEVICE
}
