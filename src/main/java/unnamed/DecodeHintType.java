package unnamed;

/**
 * Types of hints that may be passed to a barcode reader.
 */
public enum DecodeHintType {

  /**
   * Reordering these constants changes each one's ordinal.
   */
  OTHER,

  PURE_BARCODE,

  POSSIBLE_FORMATS,

  TRY_HARDER,

  CHARACTER_SET,

  ALLOWED_LENGTHS,

  ASSUME_CODE_39_CHECK_DIGIT,

  ASSUME_GS1,

  RETURN_CODABAR_START_END,

  NEED_RESULT_POINT_CALLBACK,

  ALLOWED_EAN_EXTENSIONS;
}
