package credentials.login

/**
 * The verification code in an SMS the SMS Retriever hands over: the first run of six digits.
 */
val ONE_TIME_CODE_REGEX = Regex("\\d{6}")
