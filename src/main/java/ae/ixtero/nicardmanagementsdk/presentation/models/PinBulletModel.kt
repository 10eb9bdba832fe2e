package ae.ixtero.nicardmanagementsdk.presentation.models

/** One bullet of the PIN entry: filled once its digit is entered. */
data class PinBulletModel(val checked: Boolean)
