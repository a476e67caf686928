// Stand-in for Firebase Dynamic Links' link data: the deep link the app was opened with.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
