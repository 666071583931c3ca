/*
 * Stand-in for the app's server: the goods catalogue (category tree, search and lists, brands, curated columns, flash sales). Written for this project.
 */
package backend;

class GoodsApi {

    static void register(StubServer s) {
    }
}
