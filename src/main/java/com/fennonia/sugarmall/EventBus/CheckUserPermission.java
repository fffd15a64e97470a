package com.fennonia.sugarmall.EventBus;

/**
 * Posted on every login-status check, so screens refresh what they show for the user's state.
 */
public class CheckUserPermission {
}
