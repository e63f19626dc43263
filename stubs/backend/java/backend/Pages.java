// Stand-in for the app's backend (the real one can't be had): its web pages, images and uploaded files.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * GET /page/location?userId=, /page/teacher?teacherCode=&amp;schoolCode=&amp;lessonId=, /page/paper?testID=,
 * /page/pay?orderNo= (plain HTML from the records), /img/qr/&lt;orderNo or testID&gt;.png (a QR code of the
 * order's pay page or the test's page), other /img/... (a plain blue placeholder PNG: head icons) and
 * /files/... (the bytes of an uploaded remark file).
 */
class Pages {

	static void serve(Store s, HttpExchange ex, String path) throws IOException {
		Form q = Form.parse(ex.getRequestURI().getRawQuery(), null, new byte[0]);
		if (path.startsWith("/img/qr/")) {
			String link = link(s, path.substring(8).replaceFirst("\\.png$", ""));
			if (link == null) {
				Backend.send(ex, 404, "text/plain; charset=UTF-8", "图片不存在".getBytes(StandardCharsets.UTF_8));
			} else {
				Backend.send(ex, 200, "image/png", qr(link));
			}
			return;
		}
		if (path.startsWith("/img/")) {
			Backend.send(ex, 200, "image/png", png(new Color(0x4A90D9)));
			return;
		}
		if (path.startsWith("/files/")) {
			Store.File f = s.files.get(URLDecoder.decode(path.substring(7), "UTF-8"));
			if (f == null) {
				Backend.send(ex, 404, "text/plain; charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
			} else {
				Backend.send(ex, 200, f.contentType, f.bytes);
			}
			return;
		}
		String body;
		switch (path) {
		case "/page/location":
			body = location(s, q.text("userId"));
			break;
		case "/page/teacher":
			body = teacher(s, q.text("lessonId"));
			break;
		case "/page/paper":
			body = paper(s, q.text("testID"));
			break;
		case "/page/pay":
			body = pay(s, q.text("orderNo"));
			break;
		default:
			body = null;
		}
		byte[] html = page(body == null ? "页面不存在" : body).getBytes(StandardCharsets.UTF_8);
		Backend.send(ex, body == null ? 404 : 200, "text/html; charset=UTF-8", html);
	}

	static String page(String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>页面</title></head><body>" + body + "</body></html>";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Where the counsellor's customers go to school: a count per school. */
	static String location(Store s, String userId) {
		Store.Account a = s.account(userId);
		if (a == null) {
			return null;
		}
		Map<String, Integer> bySchool = new TreeMap<String, Integer>();
		for (Store.Customer c : s.customersOf(userId)) {
			bySchool.merge(c.stuSchool.isEmpty() ? "未填写学校" : c.stuSchool, 1, Integer::sum);
		}
		StringBuilder sb = new StringBuilder("<h2>客户位置分析</h2><p>" + esc(a.name) + "（"
				+ esc(s.school(a.schoolId).schoolName) + "）</p><table>");
		for (Map.Entry<String, Integer> e : bySchool.entrySet()) {
			sb.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append(e.getValue()).append("人</td></tr>");
		}
		return sb.append("</table>").toString();
	}

	static String teacher(Store s, String lessonId) {
		for (Store.Student st : s.students) {
			for (Store.Feedback f : st.feedbacks) {
				if (f.lessonId.equals(lessonId)) {
					return "<h2>教师反馈详情</h2><p>学员：" + esc(st.stuName) + "（" + esc(st.stuCode) + "）</p><p>课程："
							+ esc(f.lessonTypeName) + "</p><p>教师：" + esc(f.teacherName) + "老师</p><p>时间：" + esc(f.date)
							+ "</p><p>" + esc(f.content) + "</p>";
				}
			}
		}
		return null;
	}

	static String paper(Store s, String testId) {
		for (Store.Test t : s.tests) {
			if (t.testID.equals(testId)) {
				Store.Customer c = s.customer(t.customerId);
				Store.Paper x = StudyActions.paper(s, t.paperID);
				return "<h2>" + esc(x.paperName) + "</h2><p>科目：" + esc(x.subjectName) + "　年级：" + esc(x.gradeName)
						+ "</p><p>学员：" + esc(c == null ? "" : c.stuName) + "</p><p>测试编号：" + esc(t.testID) + "</p>";
			}
		}
		return null;
	}

	/** The pay page shows the order; paying is not possible here (the billing stand-in keeps it unpaid). */
	static String pay(Store s, String orderNo) {
		Store.Order o = s.order(-1, orderNo);
		if (o == null || o.canceled == 1) {
			return null;
		}
		return "<h2>订单支付</h2><p>订单号：" + esc(o.orderNo) + "</p><p>学员：" + esc(o.stuName) + "（" + esc(o.stuCode)
				+ "）</p><p>金额：￥" + esc(o.totalPrice) + "</p><p>状态：" + (o.orderSate == 1 ? "已支付" : "未支付") + "</p>";
	}

	/** The link a QR image stands for: the order's pay page, or the test's page (as shared by WeChat and SMS). */
	static String link(Store s, String id) {
		Store.Order o = s.order(-1, id);
		if (o != null) {
			return o.payUrl;
		}
		for (Store.Test t : s.tests) {
			if (t.testID.equals(id)) {
				return StudyActions.testUrl(s, t);
			}
		}
		return null;
	}

	/** A QR code of the text (matrix by zxing), black on white, as PNG. */
	static byte[] qr(String text) throws IOException {
		BitMatrix m;
		try {
			m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		} catch (WriterException e) {
			throw new IOException(e);
		}
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < m.getHeight(); y++) {
			for (int x = 0; x < m.getWidth(); x++) {
				img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static byte[] png(Color color) throws IOException {
		BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 96, 96);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
