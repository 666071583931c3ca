/*
 * Stand-in for the app's server: goods detail, reviews, favorites, the cart, browsing history, messages, customer service and the QR code. Written for this project.
 */
package backend;

class ShopApi {

    static void register(StubServer s) {
    }
}
