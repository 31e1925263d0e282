// Stand-in for Firebase Authentication's sign-in result (AuthResult); no members are read.
package com.google.firebase.auth;

public final class AuthResult {
}
