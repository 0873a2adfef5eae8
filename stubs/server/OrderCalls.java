package server;

/** Stand-in server calls of the orders: lists, detail, inspection, cash or agreed-date payment, reviews. */
class OrderCalls {

    private final ShopServer s;

    OrderCalls(ShopServer server) {
        s = server;
    }
}
