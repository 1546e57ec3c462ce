// Stand-in for the Facebook SDK (no Facebook here): the manager a share dialog reports through.
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
