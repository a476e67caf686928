/*
 * Reacts to connectivity broadcasts for one BaseActivity. It first passes the activity's optional
 * listener whether the active network is connected. It then shows a non-cancelable no-internet
 * dialog, or dismisses the existing one, and stores the dialog on the activity so the next
 * broadcast can replace it.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import com.quameno.R
import com.quameno.framework.datasource.network.NetworkChangeReceiver

class NetworkStateReceiver( val activity:BaseActivity):NetworkChangeReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val baseListener: BaseActivity.InternetStateListener? = activity.connectionListener
        if (baseListener != null) {
            val connectivityManager =
               activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
            baseListener.onConnectionChanged(
                activeNetworkInfo != null
                        && activeNetworkInfo.isConnected
            )
        }



        val isConnected: Boolean
        if (activity != null) {
            val connectivityManager = activity
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
            isConnected = (activeNetworkInfo != null
                    && activeNetworkInfo.isConnected)
        } else {
            isConnected = false
        }


        if (!isConnected) {
            // Build a no internet dialog
            activity.alertDialog?.dismiss()
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(activity.getString(R.string.no_internet_connection))
                .setPositiveButton("Ok", OkClickListener(activity))
            activity.alertDialog = builder.create()
            activity.alertDialog?.show()
        } else {

            // On reconnection the dialog is dismissed but stays stored in alertDialog; dismissing
            // it again later has no effect.
            if (activity.alertDialog != null) {
                activity.alertDialog?.dismiss()
            }
        }
    }
}
