/*
 * Reads a bundled resource once, decodes it with IBH.decodeXorVB1, checks the first int against a
 * fixed marker and keeps the second int as mode. readResource copies the stream into an IPW
 * buffer, and any failure only prints a stack trace.
 */
package com.belsanex.cn.ganga.hefeixuanwan.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class Config {

	private static Config instance;
	public int mode;

	public static Config getInstance() {
		if (instance == null) {
			try {
				// The instance is assigned before parsing, so a failed load leaves an instance
				// with mode 0 and later calls do not retry.
				instance = new Config();
				byte[] data = IBH.decodeXorVB1(readResource().toByteArray(), 7);
				IPR ipr = new IPR(data);
				int mark = ipr.readI32();
				if (mark != -1995896575) {
					throw new Exception();
				}
				instance.mode = ipr.readI32();
			} catch (Throwable e1) {
				Exception exception = new Exception(
						"don't find the necessary configuration file");
				exception.printStackTrace();
			}
		}
		return instance;
	}

	private static IPW readResource() {
		InputStream is = null;
		try {
			String fname = IR.Base() + new String(ResourceNames.resourceSuffix);

			is = Config.class.getResourceAsStream(fname);
			IPW pw = new IPW();
			int len = -1;
			byte[] buf = new byte[1024];
			while ((len = is.read(buf, 0, buf.length)) >= 0) {
				pw.write(buf, 0, len);
			}
			return pw;
		} catch (Throwable e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable e1) {
				}
			}
		}
		return null;
	}

}
