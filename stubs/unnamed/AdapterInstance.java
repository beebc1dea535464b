package unnamed;

/**
 * Stand-in for the ad SDK's AdapterInstance type that InstanceListener names; nothing calls a member of it.
 */
public class AdapterInstance {
}
