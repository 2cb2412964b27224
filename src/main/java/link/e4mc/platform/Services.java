package link.e4mc.platform;

public class Services {
	public static final ForgeAgnos AGNOS = new ForgeAgnos();
}
