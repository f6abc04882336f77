/*
 * Wraps one SessionToken as a value with data-class equality.
 */
package billing

import app.state3.SessionToken

data class TokenExchangeData(val sessionToken: SessionToken)
