package huic.com.xcc.ui.auth.register;

/**
 * ARouter looks a screen's injector up by the screen's own class; this one fills the fields of the
 * older bind screen that the route's screen extends (platform, userID).
 */
public class BindPhoneActivity$$ARouter$$Autowired extends huic.com.xcc.ui.activity.register.BindPhoneActivity$$ARouter$$Autowired {
}
