/*
 * Stand-in for the app's server: account services (real name, bank cards, coupons, sign-in calendar, points, membership, feedback). Written for this project.
 */
package backend;

class MineApi {

    static void register(StubServer s) {
    }
}
