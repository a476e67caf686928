// Stand-in for MoEngage core's attribute tracker: hands the attributes to the MoEHelper stand-in,
// which keeps them.
package helpers

import android.content.Context
import com.moe.pushlibrary.MoEHelper
import model.DeviceAttribute
import org.json.JSONObject

class AttributeHelper(kind: Int) {
    fun trackAttribute(context: Context, attribute: DeviceAttribute) {
        MoEHelper.getInstance(context).setUserAttribute(attribute.name, attribute.value)
    }

    fun setUserAttribute(context: Context, attributes: JSONObject) {
        attributes.keys().forEach { MoEHelper.getInstance(context).setUserAttribute(it, attributes.get(it)) }
    }
}
