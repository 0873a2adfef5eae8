package server;

/** Stand-in server calls of the salesman: brands, categories, buyers, orders for a buyer. */
class SalemanCalls {

    private final ShopServer s;

    SalemanCalls(ShopServer server) {
        s = server;
    }
}
