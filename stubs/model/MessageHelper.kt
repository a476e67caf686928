// Stand-in for MoEngage push's message wrapper handed to a notification builder.
package model

import android.os.Bundle

class MessageHelper(val payload: Bundle)
