/*
 * Declares the remote calls behind offers. Most methods take a Kotlin Continuation, so each one is
 * a suspend function seen from Java: fetchItem, fetchItems and fetchList read a price, delivery
 * conditions or an action request by a string key. updateAmount and refundAmount return an
 * OfferPriceResult, and sendPayment resumes with Unit.
 */
package app.api;

import app.chat.model.BuyingIntentPrice;
import app.chat.model.ConditionsOfDelivery;
import app.chat.model.OfferActionRequest;
import app.chat.model.OfferActionsData;
import app.chat.model.OfferPriceResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.math.BigDecimal;

public interface RemoteDataSource {
    Object fetchItem(String str, Continuation<? super BuyingIntentPrice> continuation);
    Object fetchItems(String str, Continuation<? super ConditionsOfDelivery> continuation);
    /**
     * Takes an EntryPayload as its last argument instead of a continuation, so this signature does
     * not fix what the returned Object holds.
     */
    Object storeEntry(OfferActionsData offerActionsData, EntryPayload entryPayload);
    Object updateAmount(String str, BigDecimal bigDecimal, Continuation<? super OfferPriceResult> continuation);
    Object sendPayment(String str, String str2, BigDecimal bigDecimal, Continuation<? super Unit> continuation);
    Object saveEntry(OfferActionRequest offerActionRequest, RequestPayload requestPayload);
    Object refundAmount(String str, BigDecimal bigDecimal, Continuation<? super OfferPriceResult> continuation);
    Object fetchList(String str, Continuation<? super OfferActionRequest> continuation);
}
