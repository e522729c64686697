// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (OkHttp Route as kept by RouteDatabase).
package net;

public class NetRoute {
}
