/*
 * Sends transport log lines to Logger with a PhoenixNetworkTransport prefix; instance is shared.
 */
package app.subscription

import logging.Logger

class PhoenixLogger : (String) -> Unit {
    override fun invoke(log: String) {
        Logger.log("PhoenixNetworkTransport: $log")
    }

    companion object {
        val instance = PhoenixLogger()
    }
}
