// Stand-in for MoEngage's base request: the common part every SDK request copies from.
package com.moengage.core

open class BaseRequest() {
    constructor(request: BaseRequest) : this()
}
