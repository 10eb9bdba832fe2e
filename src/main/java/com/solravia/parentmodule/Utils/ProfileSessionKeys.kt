/*
 * Process-wide mutable session values, initially empty or zero, that any code can read or
 * overwrite. A NavController reference is also held statically here until it is cleared.
 */
package com.solravia.parentmodule.Utils

import android.annotation.SuppressLint
import androidx.navigation.NavController

@SuppressLint("StaticFieldLeak")
object ProfileSessionKeys {
    var selectedImageKey : String =""
    var croppedBase64Image: String = ""

    var UUID: String = ""
    var navController: NavController? = null
    var guardianUserUuid : String = ""
    var parentUserId : Int = 0
    var parentUserID : String = ""
    var parentUUID : String = ""
    var nickname : String = ""
    var childUUID : String = ""

}
