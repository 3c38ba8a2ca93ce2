package session;

/**
 * auth.LoginSession under this name (the main screen's session).
 */
public class LoginSession extends auth.LoginSession {
}
