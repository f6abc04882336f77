package repository;

import kotlin.coroutines.Continuation;

import orders.OrdersData;

public interface ItemRepository {
    Object loadItem(String str, Continuation<? super OrdersData> continuation);
}
