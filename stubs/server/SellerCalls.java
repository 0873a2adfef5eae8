package server;

/** Stand-in server calls of the seller: goods management, seller orders and shipping, statistics, capital. */
class SellerCalls {

    private final ShopServer s;

    SellerCalls(ShopServer server) {
        s = server;
    }
}
