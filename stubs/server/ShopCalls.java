package server;

/** Stand-in server calls of the customer shop: home page, categories, goods lists, goods detail, favourites, add to cart, promotions, articles. */
class ShopCalls {

    private final ShopServer s;

    ShopCalls(ShopServer server) {
        s = server;
    }
}
