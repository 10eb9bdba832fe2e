/*
 * Declares a class that has no members or behavior.
 */
package com.solravia.mdbcommon

class ImageViewWidget {

}
