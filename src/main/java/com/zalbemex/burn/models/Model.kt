/*
 * Base result: an optional message and a success flag, false by default.
 */
package com.zalbemex.burn.models

import java.io.Serializable

open class Model : Serializable {
    open var message: String? = null
    var isSuccess: Boolean = false
}
