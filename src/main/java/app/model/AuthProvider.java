/*
 * Lists the two ways an account can sign in, one per constant.
 */
package app.model;

public enum AuthProvider {
    EMAIL,
    GOOGLE
}
