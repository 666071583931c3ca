/*
 * Stand-in for the app's server: selling (recycle, consignment, appraisal), care and repair, and want-buy requests. Written for this project.
 */
package backend;

class SellApi {

    static void register(StubServer s) {
    }
}
