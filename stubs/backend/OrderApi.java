/*
 * Stand-in for the app's server: checkout, shipping addresses, payment and orders after purchase. Written for this project.
 */
package backend;

class OrderApi {

    static void register(StubServer s) {
    }
}
