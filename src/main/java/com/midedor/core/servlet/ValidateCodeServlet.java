/*
 * Serves a four-character image challenge. processRequest draws each randomly chosen character
 * rotated on its own transparent tile, then pastes the tiles side by side on an 80×25 light
 * background. It stores the character string in the HTTP session under CoreConstants.randomCode
 * and streams the picture as JPEG. GET and POST both go through processRequest, and the private
 * helpers supply the glyph size, bold face, black paint and random tilt. The constructor collects
 * installed font family names into fonts once per servlet instance.
 */
package com.midedor.core.servlet;

import com.midedor.core.CoreConstants;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ValidateCodeServlet extends HttpServlet {

    private List<String> fonts = new ArrayList<String>();

    public ValidateCodeServlet() {
        super();
        this.initFonts();
    }

    private void initFonts() {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.preferLocaleFonts();
        // Asks for family names localized for Locale.CHINA and keeps only those whose first
        // character is neither an upper- nor a lower-case letter, so names starting with a digit
        // or an uncased script stay and Latin-lettered ones are dropped.
        String[] familyNames = ge.getAvailableFontFamilyNames(Locale.CHINA);
        for (String familyName : familyNames) {
            char c = familyName.charAt(0);
            if (Character.isLowerCase(c) || Character.isUpperCase(c)) {
                continue;
            }
            this.fonts.add(familyName);
        }
    }

    protected void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("image/jpeg;charset=UTF-8");
        /* Set to expire far in the past. */
        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);

        OutputStream out = response.getOutputStream();

        int width = 80;
        int height = 25;
        BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = (Graphics2D) bi.getGraphics();
        // The pool of 28 characters leaves out 0, 1, g, i, j, l, o and q.
        char[] cs = {'2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f', 'h', 'k', 'm', 'n', 'p', 'r', 's',
            't', 'u', 'v', 'w', 'x', 'y', 'z'};
        char[] use = new char[4];
        g2d.setColor(new Color(254, 243, 235));
        g2d.fillRect(0, 0, width, height);
        double degree = 0d;
        for (int i = 0; i < 4; i++) {
            //width/4:Image Width, height:Image Height,BufferedImage.TYPE_4BYTE_ABGR:Image Type...    
            BufferedImage tmpBi = new BufferedImage(width / 4, height, BufferedImage.TYPE_4BYTE_ABGR);
            Graphics2D tmpG2D = (Graphics2D) tmpBi.getGraphics();
            Point p = this.getPoint(i);
            int size = this.getSize();
            use[i] = cs[(int)(Math.random() * cs.length)];

            //fix some point.
            int diff = width / 4;
            // About half the time the glyph tilts clockwise by 0.3, 0.4 or 0.5 radians and gets a
            // stride of 21 pixels; otherwise it tilts the other way by 0.2 to 0.4 radians with a
            // stride of 19. Both branches replace the coordinates from getPoint.
            if (Math.random() * 10 > 5) {
                degree = 0.3d + this.getRad(3) / 10d;
                p.x = 7;
                p.y = 18;
                diff++;
            }
            else {
                degree = -(0.2d + this.getRad(3) / 10d);
                p.x = -3;
                p.y = 24;
                diff--;
            }
            tmpG2D.rotate(degree);
            tmpG2D.setPaint(this.getPaint(p, size));
            tmpG2D.setFont(new Font("Serif", getFace(), size));
            tmpG2D.drawString(use[i] + "", p.x, p.y);
            tmpG2D.dispose();
            // Each tile's x is its own stride times the index, chosen per glyph, so tiles may
            // overlap or leave gaps; the last tile lands at 63 with stride 21 or at 57 with stride
            // 19.
            g2d.drawImage(tmpBi, diff * i, 0, null);
        }
        String code = new String(use);
        HttpSession session = request.getSession();

        // The session keeps only the newest code, so a second image request in the same session
        // replaces it.
        session.setAttribute(CoreConstants.randomCode, code);
        g2d.dispose();
        ImageIO.write(bi, "JPEG", out);
        out.close();

    }

    private Stroke getStroke() {
        return new BasicStroke((float)(Math.random() * 1.8));
    }

    private Point getPoint(int index) {
        // x is 3 plus index times a random 76 to 80, and y is fixed at 13.
        return new Point(3 + (index * ((int)(Math.random() * 5) + 76)), 13);
    }

    private Paint getPaint(Point p, int size) {
        // Both gradient ends are black, so the glyph comes out solid black.
        return new GradientPaint(p.x, p.y,
                new Color(0, 0, 0),
                p.x, p.y - size, new Color(0, 0, 0));
    }

    private int getFace() {
        return Font.BOLD;
    }

    private int getSize() {
        int[] sizes = new int[10];
        for (int i = 0; i < 10; i++) {
            sizes[i] = 22 + i;
        }
        // Returns a point size from 22 to 31, each equally likely.
        return sizes[(int)(Math.random() * sizes.length)];
    }

    public int getRad(int i) {
        // Returns 0 to i-1 from a new Random on each call; i must be positive or nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt(i);
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    public String getServletInfo() {
        return "Short description";
    }
}
