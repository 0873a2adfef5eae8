package server;

/** Stand-in server calls of the personal centre and account: profile, password, feedback, shop data, regions, collections, coupons. */
class AccountCalls {

    private final ShopServer s;

    AccountCalls(ShopServer server) {
        s = server;
    }
}
