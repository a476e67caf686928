/*
 * Keeps one shared session whose loggedInUserData holds the current user for every caller of
 * newInstance.
 */
package com.quameno.business.domain.model

class LoggedInUserSesssion {

    companion object{
        private var mLoggedInUserSesssion : LoggedInUserSesssion? = null

        /**
         * Creates the instance on the first call, and later calls return that same one, typed as
         * nullable.
         */
        fun newInstance()= if (mLoggedInUserSesssion == null){
            mLoggedInUserSesssion = LoggedInUserSesssion()
            mLoggedInUserSesssion
        }else{
            mLoggedInUserSesssion
        }
    }

    var loggedInUserData : LoggedInUserData? = null
}
