package adapter

import android.view.View
import app.sections.ActionViewHolder

/** The VIP level row's click: hands the row's position to the holder's listener. */
fun ItemClickListener(holder: ActionViewHolder, position: Int) =
    View.OnClickListener { holder.listener.onItemSelected(position) }
