/*
 * Base activity that sets up the shared toolbar and back navigation, ties a network receiver to
 * resume and pause, and on creation turns incoming App Links data into an analytics broadcast and
 * opens any link nested in its target URL. It joins Hilt injection by exposing its generated
 * activity component and installing Hilt's view-model factory, and the BaseViewModel it holds is
 * built through that factory. setupToolbar must run after the content view is set, because it
 * finds the toolbar by id. The title, back button and backToHome flag it stores are later read by
 * onBackPressed and by the ViewClickHandler on the back button. onCreate also observes the page id
 * and restarts the view model's countdown.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quameno.R
import com.quameno.framework.datasource.network.NetworkChangeReceiver
import com.quameno.framework.presentation.base.BaseViewModel
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import app.bridge.ReceiverAction
import app.bridge.SwitchedAction
import app.common.ShareHelper
import app.interactors.ActivityTrackRepository
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Abstract BaseActivity class that other activities can extend to inherit the toolbar configuration.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Lazy, so the component is only built the first time generatedComponent is asked for it.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * The activity component of the app's object graph; it hands the view-model factory below
     * the view models this activity asks for, BaseViewModel included.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so the viewModels() delegate below can
     * build view models whose constructors need injected dependencies.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /** A value in an App Links bundle as text: collections and maps as JSON. */
    private fun objectToJSONString(value: Any?): String? = when (value) {
        // Null stays null, so putString then stores a null value. For example, listOf("a","b")
        // becomes ["a","b"], and a map with key k becomes {"k":...}.
        null -> null
        is Collection<*> -> JSONArray(value).toString()
        is Map<*, *> -> JSONObject(value).toString()
        else -> value.toString()
    }

    /**
     * Set by setupToolbar. When it is true and the toolbar title is blank, back opens
     * NavigationActivity instead of just closing this screen.
     */
    var backToHome: Boolean = false
    /**
     * Assigned in onCreate and registered only between onResume and onPause. Reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var networkReceiver: NetworkChangeReceiver
    interface InternetStateListener {
        fun onConnectionChanged(isConnected: Boolean)
    }

    /**
     * An optional callback a subclass can set. NetworkStateReceiver calls it with the connected
     * state on each broadcast, before it shows or clears the no-internet dialog.
     */
    var connectionListener: InternetStateListener? = null
    /**
     * The no-internet dialog, owned by NetworkStateReceiver, which dismisses the old one before
     * replacing it so only one stays on screen.
     */
    var alertDialog: AlertDialog? = null




    var toolbar: Toolbar? = null
     var backButton: ImageButton? = null
    @JvmField
    var titleView: TextView? = null

    /**
     * Resolved lazily through the Hilt-wrapped factory above and scoped to this activity, so it
     * outlives configuration changes.
     */
    protected val viewModel: BaseViewModel by viewModels<BaseViewModel>()


    /**
     * Does nothing when setupToolbar has not run or the layout has no toolBarTitle view.
     */
    fun setToolbarTitle(title: String) {
        if (this.titleView != null) {
            this.titleView!!.setVisibility(View.VISIBLE)
            this.titleView!!.setText(title)
        }
    }

    /**
     * Looks up toolbarHead in the current layout. If the layout has no toolbar, nothing is stored
     * and backToHome keeps its previous value.
     */
    fun setupToolbar(showBackButton: Boolean, backToHome: Boolean = false) {
        this.toolbar = findViewById<Toolbar?>(R.id.toolbarHead)

        // Set up the toolbar if it exists
        if (toolbar != null) {
            backButton = toolbar!!.findViewById<ImageButton>(R.id.toolBarBackBtn)
            titleView = toolbar!!.findViewById<TextView>(R.id.toolBarTitle)
            this.backToHome=backToHome

            // Handle back button visibility based on parameter
            if (backButton != null) {
                if (showBackButton) {
                    backButton?.setVisibility(View.VISIBLE)
                    // The handler's back case reads titleView and backToHome from this activity,
                    // and both are already set by the time the button can be clicked.
                    backButton?.setOnClickListener(ViewClickHandler(this))
                } else {
                    // Clearing the listener as well as hiding the button stops a handler left from
                    // an earlier call from firing.
                    backButton?.setOnClickListener(null)
                    backButton?.setVisibility(View.GONE) // Hide the back button
                }
            }
            // Makes this toolbar the AppCompat action bar, so action bar and menu calls act on it.
            setSupportActionBar(toolbar)
        }
    }

    override fun onBackPressed() {
        Log.e("Deep","3-"+backToHome)
        // With no title view, the text becomes the string "null", whose length is 4, so plain back
        // navigation is used. Only a title that is empty or whitespace reaches the backToHome
        // check.
        if (titleView?.getText().toString().trim().length==0) {

            // Starts NavigationActivity and finishes this activity instead of popping back to the
            // previous entry.
            if (backToHome) {
                val intent = Intent(this, NavigationActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so ShareHelper already holds this activity's resources when
        // fragments restored during super.onCreate are created.
        ShareHelper.setResources(getResources())
        super.onCreate(savedInstanceState)
        // The receiver keeps this activity so it can read its listener and show dialogs on it.
        networkReceiver = NetworkStateReceiver(this);

        // Stays null unless App Links data with a target_url arrives. Only then is the nested-link
        // step below attempted.
        var sourceURL: Uri? = null

        val intent = getIntent()

        // Check if there's App Links data
        val appLinkData = intent.getBundleExtra("al_applink_data")

        val url = appLinkData?.getString("target_url")


        // Both the al_applink_data bundle and its target_url must be present. Otherwise the whole
        // block, analytics included, is skipped.
        if (appLinkData != null && url != null) {

            var bundle2 = Bundle()

            val appLinkBundle = intent.getBundleExtra("al_applink_data")

            if (appLinkBundle != null) {

                bundle2 = Bundle()

                // Add the class name and input URLs to the bundle
                val resolvedComponent = intent.resolveActivity(getPackageManager())
                // resolveActivity returns null when no activity matches the intent, and then the
                // class entry is left out of the event.
                if (resolvedComponent != null) {
                    bundle2.putString(
                        "class",
                        resolvedComponent.shortClassName
                    )
                }


                if (intent.getData() != null) {
                    bundle2.putString(
                        "inputURL",
                        intent.getData().toString()
                    )
                }

                // Add the scheme of the intercepted URL
                if (intent.getScheme() != null) {
                    bundle2.putString(
                        "inputURLScheme",
                        intent.getScheme()
                    )
                }

                // Collect key-value pairs from the appLinkBundle
                for (key in appLinkBundle.keySet()) {
                    // Values can be of any type. Nested bundles are flattened one level, and every
                    // other value is turned into text by objectToJSONString.
                    val value: Any? = appLinkBundle.get(key)


                    // Keys are joined as "parent/child". For example, extras holding foo=bar
                    // becomes "extras/foo" with the value "bar". A bundle nested one level deeper
                    // is stored through toString.
                    if (value is Bundle) {
                        for (subKey in value.keySet()) {
                            val subValue = objectToJSONString(
                                value.get(
                                    subKey
                                )
                            )
                            // Handle specific cases for "referer_app_link"
                            if (key == "referer_app_link") {
                                // Under referer_app_link, the subkeys url, app_name and package
                                // (in any letter case) are renamed to refererURL, refererAppName
                                // and sourceApplication. Each continue skips the generic put, and
                                // any other subkey falls through to "referer_app_link/subkey".
                                if (subKey.equals("url", ignoreCase = true)) {
                                    bundle2.putString(
                                        "refererURL",
                                        subValue
                                    )
                                    continue
                                } else if (subKey.equals("app_name", ignoreCase = true)) {
                                    bundle2.putString(
                                        "refererAppName",
                                        subValue
                                    )
                                    continue
                                } else if (subKey.equals("package", ignoreCase = true)) {
                                    bundle2.putString(
                                        "sourceApplication",
                                        subValue
                                    )
                                    continue
                                }
                            }

                            bundle2.putString("$key/$subKey", subValue)
                        }
                    } else {
                        val valueStr = objectToJSONString(value)
                        when (key) {
                            "target_url" -> {
                                // target_url is stored twice, as the full URL and as its host. For
                                // example, a URL whose host is h gives targetURLHost h, and a URL
                                // without a host stores null there.
                                val uri = Uri.parse(valueStr)
                                bundle2.putString(
                                    "targetURL",
                                    uri.toString()
                                )
                                bundle2.putString(
                                    "targetURLHost",
                                    uri.host
                                )
                            }

                            else -> {
                                bundle2.putString(key, valueStr)
                            }
                        }
                    }
                }
            } else {

                // No App Links data is available. Check for intent data and extras.
                val intentData: Uri? = intent.getData()
                if (intentData != null) {
                    bundle2.putString(
                        "intentData",
                        intentData.toString()
                    )
                }


                // Process intent extras
                val extras = intent.getExtras()
                if (extras != null) {
                    for (key in extras.keySet()) {
                        bundle2.putString(
                            key,
                            objectToJSONString(extras.get(key))
                        )

                    }
                }
            }

            // Raise analytics
            val context = getApplicationContext()

            // Any failure in the method lookup or the invocation is caught and only logged at
            // debug level, so the analytics step never stops the activity from starting.
            try {
                // Look up the LocalBroadcastManager methods reflectively
                val getInstance =
                    LocalBroadcastManager::class.java.getMethod("getInstance", Context::class.java)
                val sendBroadcast =
                    LocalBroadcastManager::class.java.getMethod("sendBroadcast", Intent::class.java)

                // Obtain LocalBroadcastManager instance
                val manager = getInstance.invoke(null, context)


                // Create intent for analytics broadcast and log application open
                val intent2 = Intent("com.parse.bolts.measurement_event")
                // The event name and the bundle built above travel as extras of a local broadcast.
                // Receivers registered with LocalBroadcastManager for this action get them
                // in-process.
                intent2.putExtra(
                    "event_name",
                    "al_nav_in"
                )
                intent2.putExtra(
                    "event_args",
                    bundle2
                )

                sendBroadcast.invoke(manager, intent2)
            } catch (e: Exception) {
                // Log and suppress warning if LocalBroadcastManager is not available
                Log.d(
                    BaseActivity::class.java.getName(),
                    "LocalBroadcastManager in android support library is required to raise bolts event."
                )
            }

            // Only the target URL, not the intent's data URI, feeds the nested-link step below.
            sourceURL = Uri.parse(url)
        }

        if (sourceURL != null) {
            val url=sourceURL.toString()
            var decodedURL: Uri? = null
            try {

                // Decode the URL and parse query parameters
                val decodedURI = Uri.parse(URLDecoder.decode(url, "UTF-8"))
                val links: List<String?> = decodedURI.getQueryParameters("link")
                // Only the first link parameter is used. A decode or parse failure leaves
                // decodedURL null, and nothing is opened.
                if (!links.isEmpty()) {
                    decodedURL = Uri.parse(links.get(0))
                }
            } catch (e: Exception) {
            }

            if (decodedURL != null) {
                // ShareHelper gets both the nested link and the parse result of the full,
                // undecoded target URL.
                ShareHelper.openLink(
                    this, decodedURL,
                    ShareHelper.parseLink(sourceURL.toString()))
            }
        }

        // The Dynamic Links lookup runs on every creation, even without App Links data. Both
        // listeners are bound to this activity, so the Task API removes them when it stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, ReceiverAction(this))
            .addOnFailureListener(this, SwitchedAction.END_TX)
        val value = viewModel
        // The observer is tied to this activity's lifecycle, so StateObserver only gets page id
        // updates while the activity is at least started.
        ActivityTrackRepository.pageId.observe(this, StateObserver(value))
        val baseViewModel = viewModel
        val countDownTimer = baseViewModel.countDownTimer
        // The view model can outlive the activity, for example across a configuration change.
        // Cancelling the timer left from before keeps only one ticking.
        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
        CountDownTicker(baseViewModel).also { baseViewModel.countDownTimer = it }.start()
    }
    override fun onPause() {
        super.onPause()
// Unregister the network receiver when the activity is not visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            unregisterReceiver(networkReceiver);
        }
    }

    override fun onResume() {
        super.onResume()
// Register the network receiver when the activity is in the foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // CONNECTIVITY_ACTION is a sticky broadcast, so registering normally delivers the
            // current state at once, and the dialog is shown or cleared on each resume.
            registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
