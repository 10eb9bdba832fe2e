/*
 * Enumerates three popup button choices: none, one or two buttons.
 */
package com.solravia.mdbcommon.customComponents

enum class PopUpCompAdd
{
  NoButton,
  OneButton,
  TwoButton
}
