package server;

/** Stand-in server calls of the cart and checkout: the cart, the order preview, placing an order, invoices. */
class CartCalls {

    private final ShopServer s;

    CartCalls(ShopServer server) {
        s = server;
    }
}
