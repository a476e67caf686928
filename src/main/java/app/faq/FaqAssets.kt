package app.faq

import android.content.Context
import app.common.ShareHelper
import com.quameno.framework.datasource.network.model.FaqEntity

/** ShareHelper.readFaq for FaqFragment's file-name field, which Java callers may leave null. */
fun ShareHelper.readFaq(fileName: String?, context: Context?): FaqEntity = readFaq(fileName!!, context)
